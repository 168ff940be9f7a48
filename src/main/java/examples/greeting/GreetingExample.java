/*
 * Drives each greeting operation once from the command line against the "greetings" persistence
 * unit. Every operation comes from one Guice injector, whose PersistService is started before the
 * first call and stopped after the last. Created greetings get random UUIDs, kept in ids in
 * argument order for the later update and removal.
 */
package examples.greeting;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.persist.PersistService;
import com.google.inject.persist.jpa.JpaPersistModule;

import examples.greeting.entity.GreetingEntity;

import java.util.UUID;

/**
 * Runs each greeting operation on the phrases given on the command line.
 */
public class GreetingExample {
    /**
     * Creates a greeting per phrase, lists them, updates the first, removes the last and lists again.
     *
     * @param args The phrases to greet with
     */
    public static void main(String[] args) {
        final Injector injector = Guice.createInjector(new JpaPersistModule("greetings"));
        injector.getInstance(PersistService.class).start();
        final UUID[] ids = new UUID[args.length];
        for (int i = 0; i < args.length; i++) {
            final GreetingEntity greeting = new GreetingEntity(UUID.randomUUID(), args[i]);
            injector.getInstance(CreateGreeting.class).createGreeting(greeting);
            ids[i] = greeting.getId();
            print("created", greeting);
        }
        list(injector);
        // Needs at least one phrase: with none, ids is empty and this index throws
        // ArrayIndexOutOfBoundsException.
        final UUID first = ids[0];
        injector.getInstance(UpdateGreeting.class).updateGreeting(first, new GreetingEntity(first, args[0] + "!"));
        // get() expects the update to have left a greeting stored under first.
        print("updated", injector.getInstance(GetGreeting.class).getGreeting(first).get());
        // With a single phrase, last equals first, so the greeting just updated is the one
        // removed.
        final UUID last = ids[ids.length - 1];
        injector.getInstance(RemoveGreeting.class).removeGreeting(last);
        System.out.println("removed " + last);
        list(injector);
        injector.getInstance(PersistService.class).stop();
    }

    private static void list(Injector injector) {
        for (final GreetingEntity greeting : injector.getInstance(ListGreetings.class).listGreetings()) {
            print("listed", greeting);
        }
    }

    private static void print(String what, GreetingEntity greeting) {
        System.out.println(what + " " + greeting.getId() + " " + greeting.getPhrase());
    }
}
