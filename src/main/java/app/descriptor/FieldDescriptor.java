package app.descriptor;

/**
 * Backing field of a property.
 */
public interface FieldDescriptor extends ParameterizedDescriptor {
}
