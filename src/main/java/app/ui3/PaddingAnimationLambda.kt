/*
 * Suspending block that ignores its scope and animates owner to targetPadding.
 */
package app.ui3

class PaddingAnimationLambda(private val targetPadding: Float, private val owner: DraggableSheetState) : suspend (gr.a0_2) -> Unit {

    override suspend fun invoke(scope: gr.a0_2) {
        owner.animateTo(targetPadding)
    }
}
