/*
 * Adds no members of its own to TypedDeclaration; it only names a narrower type.
 */
package app.descriptor;

public interface PropertyDescriptorBase extends TypedDeclaration {
}
