package examples.greeting;

import com.google.inject.persist.Transactional;

import examples.greeting.entity.GreetingEntity;

import java.util.Collection;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Retrieves a list of greetings.
 */
@Transactional
public class ListGreetings {
    private final EntityManager entityManager;

    @Inject
    ListGreetings(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Retrieves a list of greeting objects stored on the underlying datastore.
     *
     * @return All stored {@link GreetingEntity} objects.
     */
    public Collection<GreetingEntity> listGreetings() {
        // JPQL names the entity, not its table. The untyped query gives an unchecked raw list; no
        // stored rows yields an empty list.
        return entityManager.createQuery("SELECT g FROM GreetingEntity g").getResultList();
    }
}
