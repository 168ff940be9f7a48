package examples.greeting;

import com.google.inject.persist.Transactional;

import examples.greeting.entity.GreetingEntity;

import java.util.UUID;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Updates the values of an existing greeting object.
 */
@Transactional
public class UpdateGreeting {
    private final EntityManager entityManager;

    @Inject
    UpdateGreeting(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Applies the phrase of a supplied greeting entity to an existing greeting given its ID.
     *
     * @param id The primary key of the greeting to update
     * @param entity A fully-built greeting entity
     */
    public void updateGreeting(UUID id, GreetingEntity entity) {
        // Only the phrase is copied; other fields of the supplied entity are ignored.
        final GreetingEntity existingEntity = entityManager.getReference(GreetingEntity.class, id);
        // Touching the reference loads it, so a missing ID throws EntityNotFoundException here.
        existingEntity.setPhrase(entity.getPhrase());
        // The entity is already managed, so commit writes the change regardless.
        entityManager.persist(existingEntity);
    }
}
