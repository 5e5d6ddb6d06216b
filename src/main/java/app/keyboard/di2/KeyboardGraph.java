package app.keyboard.di2;

/**
 * The keyboard's ad graph, as the plugin side sees it: KeyboardComponent is its only implementation,
 * built once by MochaSdk.start.
 */
public interface KeyboardGraph {
}
