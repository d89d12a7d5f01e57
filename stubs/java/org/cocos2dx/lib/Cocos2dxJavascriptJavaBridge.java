/*
 * Stand-in for the game engine's JavaScript bridge: no script runs; each line the app hands to
 * the game is printed and kept, so a host or test can see what the game would be told.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = new ArrayList<>();

    public static int evalString(String value) {
        synchronized (evaluated) {
            evaluated.add(value);
        }
        System.out.println("JS " + value);
        return 1;
    }

    /** What was handed to the game so far, oldest first. */
    public static List<String> evaluated() {
        synchronized (evaluated) {
            return new ArrayList<>(evaluated);
        }
    }
}
