/*
 * Each visit method takes one kind of declaration plus a caller-chosen data value of type D and
 * returns R. DeclarationDescriptor.accept takes such a visitor together with the data.
 */
package app.descriptor;

/**
 * Visitor for the main kinds of declarations
 *
 * @param <R> return type
 * @param <D> additional data passed to each visitXXX() method
 */
public interface DescriptorVisitor<R, D> {

    R visitPackageDescriptor(PackageFragmentDescriptor descriptor, D data);

    R visitFunctionDescriptor(SimpleFunctionDescriptor descriptor, D data);

    R visitPropertyDescriptor(PropertyWithAccessors descriptor, D data);

    R visitTypeParameterDescriptor(TypeParameterDescriptor descriptor, D data);

    R visitClassDescriptor(ClassDescriptor descriptor, D data);

    R visitTypeAliasDescriptor(TypeAliasLike descriptor, D data);

    R visitModuleDeclaration(ModuleDeclaration descriptor, D data);

    /**
     * Takes a FunctionDescriptor, so any function descriptor can be passed here.
     */
    R visitConstructorDescriptor(FunctionDescriptor constructorDescriptor, D data);

    R visitValueParameterDescriptor(ValueParameterDescriptor descriptor, D data);

    /**
     * Takes an AnnotatedValueDescriptor as its argument.
     */
    R visitPropertyGetterDescriptor(AnnotatedValueDescriptor descriptor, D data);

    R visitPropertyAccessorDescriptor(FieldDescriptor descriptor, D data);

    R visitReceiverParameterDescriptor(TypeAliasDescriptor descriptor, D data);

    R visitScriptDescriptor(ScriptDescriptor descriptor, D data);
}
