/*
 * Stand-in for the Unity engine's player: no engine; each message sent to a game object is
 * printed and kept, so a host or test can see what the game would receive.
 */
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    private static final List<String> sent = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = gameObject + "." + method + " " + message;
        synchronized (sent) {
            sent.add(line);
        }
        System.out.println("UNITY " + line);
    }

    /** The messages sent so far, oldest first, as "object.method message". */
    public static List<String> sent() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }
}
