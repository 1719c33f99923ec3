package com.bradanor.meditation.utils;

/**
 * Marks the classes that call the app's server.
 */
public interface HTTP {
}
