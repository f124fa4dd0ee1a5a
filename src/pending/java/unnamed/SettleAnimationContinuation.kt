/*
 * Waits for a down and then touch slop, reports the slop change with velocity's value to onChange,
 * follows the drag, and calls onFinished only if awaitDrag returns true.
 */
package unnamed

suspend fun ScopeValue.settleAnimation(
	onChange: (CoroutineOwner, Float) -> Unit,
	onFinished: UnitLambda,
) {
	val downChange = TimeoutUtils.awaitDown(this, 2) as CoroutineOwner
	var velocity = FloatHolder()
	val slopChange = SuspendUtils.awaitSlop(
		this,
		downChange.id,
		downChange.type,
		TouchSlopLambda(velocity, 0)
	) as CoroutineOwner?
	if (slopChange == null) return
	onChange.invoke(slopChange, velocity.value)
	if (
		SuspendUtils.awaitDrag(
			this,
			slopChange.id,
			DispatchLambda(onChange, 21)
		) as Boolean
	) {
		onFinished.invoke()
	}
}
