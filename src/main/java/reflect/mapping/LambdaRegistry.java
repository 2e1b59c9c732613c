/*
 * Joins Function0, Function1, BinaryFunction, TernaryFunction, the lettered lambda types,
 * ReflectCallable and FunctionMarker into a single type. One implementing object can then be
 * passed wherever any of these is expected. It declares no members of its own.
 */
package reflect.mapping;

import app.coroutines.util.FunctionMarker;

import app.function.BinaryFunction;
import app.function.LambdaTypeB;
import app.function.LambdaTypeC;
import app.function.LambdaTypeD;
import app.function.LambdaTypeE;
import app.function.LambdaTypeF;
import app.function.LambdaTypeG;
import app.function.LambdaTypeH;
import app.function.LambdaTypeI;
import app.function.LambdaTypeJ;
import app.function.LambdaTypeK;
import app.function.LambdaTypeM;
import app.function.LambdaTypeN;
import app.function.LambdaTypeO;
import app.function.LambdaTypeP;
import app.function.LambdaTypeR;
import app.function.LambdaTypeS;
import app.function.LambdaTypeT;
import kotlin.jvm.functions.Function0;
import app.function.TernaryFunction;

import app.reflect.ReflectCallable;

import kotlin.jvm.functions.Function1;

public interface LambdaRegistry extends Function0, Function1, LambdaTypeB, LambdaTypeC, LambdaTypeD, LambdaTypeE, LambdaTypeF, LambdaTypeG, LambdaTypeH, LambdaTypeI, LambdaTypeJ, BinaryFunction, LambdaTypeM, LambdaTypeK, TernaryFunction, LambdaTypeN, LambdaTypeO, LambdaTypeP, LambdaTypeR, LambdaTypeS, LambdaTypeT, ReflectCallable, FunctionMarker {
}
