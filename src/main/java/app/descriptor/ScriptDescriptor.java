/*
 * Adds no members of its own to ParameterizedDescriptor.
 */
package app.descriptor;

public interface ScriptDescriptor extends ParameterizedDescriptor {
}
