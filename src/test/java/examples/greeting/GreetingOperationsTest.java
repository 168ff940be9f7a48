/*
 * Checks the create, get, list, update and remove operations against one database that all tests
 * share, started once in startPersistence. Each test stores greetings under fresh random UUIDs so
 * that rows left by other tests do not clash with its own. Every operation is fetched through
 * fresh, so reads after a write go to the database. The error cases expect JPA exceptions:
 * EntityNotFoundException for an unknown id and PersistenceException for a repeated id.
 */
package examples.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.persist.PersistService;
import com.google.inject.persist.UnitOfWork;
import com.google.inject.persist.jpa.JpaPersistModule;

import examples.greeting.entity.GreetingEntity;

import java.util.Optional;
import java.util.UUID;

import javax.persistence.EntityNotFoundException;
import javax.persistence.PersistenceException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the greeting operations through Guice against the embedded database.
 */
public class GreetingOperationsTest {
    /**
     * Shared by every test and created once before any of them, since operations taken from it
     * need the started PersistService.
     */
    private static Injector injector;

    @BeforeClass
    public static void startPersistence() {
        injector = Guice.createInjector(new JpaPersistModule("greetings"));
        injector.getInstance(PersistService.class).start();
    }

    /** Takes an operation in a new unit of work, which reads the database, not a cache. */
    private static <T> T fresh(Class<T> operation) {
        injector.getInstance(UnitOfWork.class).end();
        return injector.getInstance(operation);
    }

    private static UUID createdId(String phrase) {
        final UUID id = UUID.randomUUID();
        fresh(CreateGreeting.class).createGreeting(new GreetingEntity(id, phrase));
        return id;
    }

    private static Optional<GreetingEntity> stored(UUID id) {
        return fresh(GetGreeting.class).getGreeting(id);
    }

    @Test
    public void createdGreetingIsGotById() {
        assertEquals("Hello", stored(createdId("Hello")).get().getPhrase());
    }

    @Test
    public void listHoldsCreatedGreetings() {
        final UUID id = createdId("Hi");
        // Other tests' rows are in the same table, so only the presence of this id is checked, not
        // the size of the list.
        assertTrue(fresh(ListGreetings.class).listGreetings().stream()
                .anyMatch(greeting -> greeting.getId().equals(id)));
    }

    @Test
    public void updateChangesStoredPhrase() {
        final UUID id = createdId("Hello");
        // The entity carries a different id from the one passed, so the test passes only if the
        // stored row is chosen by the first argument rather than by the entity's id.
        fresh(UpdateGreeting.class).updateGreeting(id, new GreetingEntity(UUID.randomUUID(), "Howdy"));
        assertEquals("Howdy", stored(id).get().getPhrase());
    }

    @Test
    public void removeDeletesStoredGreeting() {
        final UUID id = createdId("Bye");
        fresh(RemoveGreeting.class).removeGreeting(id);
        assertFalse(stored(id).isPresent());
    }

    @Test
    public void unknownIdIsEmptyAndCannotBeUpdatedOrRemoved() {
        final UUID id = UUID.randomUUID();
        assertFalse(stored(id).isPresent());
        assertThrows(EntityNotFoundException.class,
                () -> fresh(UpdateGreeting.class).updateGreeting(id, new GreetingEntity(id, "Hello")));
        assertThrows(EntityNotFoundException.class, () -> fresh(RemoveGreeting.class).removeGreeting(id));
    }

    @Test
    public void secondCreateWithSameIdFails() {
        final UUID id = createdId("Hello");
        // PersistenceException also covers its subclass EntityExistsException, so the test passes
        // whether the duplicate key is caught on persist or later at commit.
        assertThrows(PersistenceException.class,
                () -> fresh(CreateGreeting.class).createGreeting(new GreetingEntity(id, "Hi")));
    }
}
