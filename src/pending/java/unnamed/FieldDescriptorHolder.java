package unnamed;

public final class FieldDescriptorHolder extends DescriptorBase {
   public final PrefixBytes defaultValue;
   public final TypeDescriptor containingType;
   public final Integer number;
   public final FieldTypeInfo fieldType;

   public FieldDescriptorHolder(TypeDescriptor containingType, FieldTypeInfo fieldType, PrefixBytes defaultValue, Integer number) {
      this.containingType = containingType;
      this.fieldType = fieldType;
      this.defaultValue = defaultValue;
      this.number = number;
   }

   @Override
   public final PrefixBytes getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final ContextProvider getContainingType() {
      return this.containingType;
   }

   @Override
   public final Integer getNumber() {
      return this.number;
   }
}
