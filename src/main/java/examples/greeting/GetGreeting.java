package examples.greeting;

import com.google.inject.persist.Transactional;

import examples.greeting.entity.GreetingEntity;

import java.util.Optional;
import java.util.UUID;

import javax.inject.Inject;
import javax.persistence.EntityManager;

/**
 * Retrieves a single greeting object given its primary key.
 */
@Transactional
public class GetGreeting {
    private final EntityManager entityManager;

    @Inject
    GetGreeting(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    /**
     * Retrieves a single greeting object given its ID.
     *
     * @param id The ID of the greeting to search for
     * @return An {@link Optional} that contains the greeting associated with the primary key, or is empty if none exists
     */
    public Optional<GreetingEntity> getGreeting(UUID id) {
        // find returns null instead of throwing when no row has this ID; a null ID throws
        // IllegalArgumentException.
        final GreetingEntity result = entityManager.find(GreetingEntity.class, id);
        // An absent row becomes an empty Optional, so callers never receive null.
        return Optional.ofNullable(result);
    }
}
