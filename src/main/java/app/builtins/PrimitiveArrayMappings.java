/*
 * Function that builds the three lookup tables of BuiltIns.ClassMappings. It walks every
 * PrimitiveArrayMapping constant and finds the constant's primitive class and array class in the
 * built-ins. It records the enum-to-array, primitive-to-array and array-to-primitive pairs.
 */
package app.builtins;

import java.util.EnumMap;
import java.util.HashMap;

import app.function.Function0;
import app.types.ClassRef;

public final class PrimitiveArrayMappings implements Function0
{
    public final BuiltIns builtIns;

    public PrimitiveArrayMappings(BuiltIns builtIns)
    {
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke()
    {
        EnumMap enumMap = new EnumMap(PrimitiveArrayMapping.class);
        HashMap primitiveToArray = new HashMap();
        HashMap arrayToPrimitive = new HashMap();
        // Every constant is visited, so the EnumMap ends with one entry per constant.
        for (PrimitiveArrayMapping primitiveArrayMapping : PrimitiveArrayMapping.values())
        {
            ClassRef primitiveClass = BuiltIns.findClass(this.builtIns, primitiveArrayMapping.primitiveName.asClassId());
            ClassRef arrayClass = BuiltIns.findClass(this.builtIns, primitiveArrayMapping.arrayName.asClassId());
            enumMap.put(primitiveArrayMapping, arrayClass);
            // If two constants resolve to the same class, the later one overwrites the earlier
            // entry in these HashMaps.
            primitiveToArray.put(primitiveClass, arrayClass);
            arrayToPrimitive.put(arrayClass, primitiveClass);
        }
        return new BuiltIns.ClassMappings(enumMap, primitiveToArray, arrayToPrimitive);
    }
}
