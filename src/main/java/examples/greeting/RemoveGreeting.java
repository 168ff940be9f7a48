package examples.greeting;

import com.google.inject.persist.Transactional;

import examples.greeting.entity.GreetingEntity;

import java.util.UUID;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Deletes an existing greeting object from JPA.
 */
@Transactional
public class RemoveGreeting {
    private final EntityManager entityManager;

    @Inject
    RemoveGreeting(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Deletes the greeting entity associated with a given ID.
     *
     * @param id The primary key of the greeting object to delete
     */
    public void removeGreeting(UUID id) {
        // getReference may return an unloaded proxy; a missing ID then throws
        // EntityNotFoundException here or on removal, never returning null.
        final GreetingEntity entity = entityManager.getReference(GreetingEntity.class, id);
        entityManager.remove(entity);
    }
}
