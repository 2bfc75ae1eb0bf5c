/**
 * An empty class with no fields or methods, so nothing here runs.
 */
class AudioSystem {
}
