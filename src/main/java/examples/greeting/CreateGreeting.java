package examples.greeting;

import com.google.inject.persist.Transactional;

import examples.greeting.entity.GreetingEntity;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Adds a greeting object to the persistence context.
 */
@Transactional
public class CreateGreeting {
    private final EntityManager entityManager;

    @Inject
    CreateGreeting(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Persists a given greeting object to the underlying datastore.
     *
     * @param entity A fully-built greeting entity to persist
     */
    public void createGreeting(GreetingEntity entity) {
        // The insert may not run until the class-level transaction commits, so a duplicate key can
        // fail at commit rather than here.
        entityManager.persist(entity);
    }
}
