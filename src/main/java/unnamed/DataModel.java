package unnamed;

/**
 * Marks a plain data class.
 */
public @interface DataModel {
}
