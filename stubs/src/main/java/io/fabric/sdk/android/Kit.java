/*
 * Stand-in for the Fabric library, written for this project. The library is not available to this
 * build, so this file only supplies what the app's code calls. Kit is the common type of the
 * objects handed to Fabric.with; it does nothing itself.
 */
package io.fabric.sdk.android;

/**
 * Base of every kit passed to {@link Fabric#with}. The stand-in kits carry no behaviour.
 */
public abstract class Kit {
}
