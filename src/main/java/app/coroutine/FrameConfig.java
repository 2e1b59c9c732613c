/*
 * Holds fixed settings that are all final and set once in the constructor: frame type 1, a 10000
 * ms timeout and a new CompletionLambda as the block.
 */
package app.coroutine;

import kotlin.jvm.functions.Function1;

import app.draratia.ProtoHelpers;

public final class FrameConfig {
    public final Function1 block;
    public final int frameType;
    public final long timeoutMillis;

    public FrameConfig(){
        super();
        CompletionLambda compLam = new CompletionLambda(1, null);
        ProtoHelpers.checkNotNullParameter(1, "frameType");
        this.timeoutMillis = 10000L;
        this.block = compLam;
        this.frameType = 1;
    }
}
