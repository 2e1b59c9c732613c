/*
 * Adapts a ModelMapper to ToIntFunction by invoking it and unboxing the Number it returns; a
 * non-Number result throws ClassCastException.
 */
package map;

import app.lambdas.ModelMapper;

import java.util.function.ToIntFunction;

public final class SortToIntAdapter implements ToIntFunction {

    public final ModelMapper function;

    public SortToIntAdapter(ModelMapper modelmapper) {
        function = modelmapper;
    }

    @Override
    public final int applyAsInt(Object modeldata) {
        return ((Number) function.invoke(modeldata)).intValue();
    }
}
