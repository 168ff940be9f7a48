package examples.greeting.entity;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A greeting phrase stored under a primary key that the caller chooses.
 */
@Entity
public class GreetingEntity {
    @Id
    private UUID id;

    private String phrase;

    protected GreetingEntity() {
    }

    /**
     * Builds a greeting to be stored.
     *
     * @param id The primary key of the greeting
     * @param phrase The words of the greeting
     */
    public GreetingEntity(UUID id, String phrase) {
        this.id = id;
        this.phrase = phrase;
    }

    /** @return The primary key of the greeting */
    public UUID getId() {
        return id;
    }

    /** @return The words of the greeting */
    public String getPhrase() {
        return phrase;
    }

    /** @param phrase The new words of the greeting */
    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }
}
