/*
 * Prints one name=value line for each public field of CapnsBeeAddonConfig, read from the instance
 * that CapnsBeeAddonConfig.get returns. It then prints the number of registered probe providers,
 * for tests to search.
 */
package com.brimemex.capnsbeeaddon;

import com.brimemex.capnsbeeaddon.config.CapnsBeeAddonConfig;

import java.lang.reflect.Field;

import standin.Game;
import standin.top.ProbeRuntime;

/** Child-JVM entry: starts the game and prints every setting as name=value, and the TOP providers. */
public final class PrintSettings {
    private PrintSettings() {
    }

    public static void main(String[] args) throws Exception {
        Game.start();
        for (Field field : CapnsBeeAddonConfig.class.getFields()) {
            System.out.println(field.getName() + "=" + field.get(CapnsBeeAddonConfig.get()));
        }
        System.out.println("providers=" + ProbeRuntime.providers().size());
    }
}
