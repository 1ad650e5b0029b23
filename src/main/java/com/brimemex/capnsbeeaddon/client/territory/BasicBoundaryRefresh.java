/*
 * Tracks one pending boundary refresh by generation number. accept takes an update only if it
 * carries the current generation and arrives within 100 ticks of the last begin or accepted
 * update.
 */
package com.brimemex.capnsbeeaddon.client.territory;

final class BasicBoundaryRefresh {

    private static final int TIMEOUT_TICKS = 100;

    private int generation;
    private int age;
    private boolean active;

    void begin() {
        // begin and clear both bump the generation, so any update tagged with an earlier refresh
        // fails accept.
        this.generation++;
        this.age = 0;
        this.active = true;
    }

    void clear() {
        this.generation++;
        this.age = 0;
        this.active = false;
    }

    boolean isActive() {
        return this.active;
    }

    int getGeneration() {
        return this.generation;
    }

    boolean accept(int incomingGeneration) {
        if (!this.active || incomingGeneration != this.generation || this.age >= TIMEOUT_TICKS) {
            return false;
        }

        // Resetting age on each accepted update restarts the timeout window.
        this.age = 0;
        return true;
    }

    boolean tick() {
        if (!this.active) {
            return false;
        }

        this.age++;
        // Returns true when age reaches 100 and on every tick after, until begin or clear, and
        // accept rejects updates from then on.
        return this.age >= TIMEOUT_TICKS;
    }
}
