package caldebex.collector

/**
 * Ignores its argument. The operator name comes from the owner's telephony manager and may be
 * null.
 */
class NetworkOperatorLambda(private val owner: InputClickListener) : Function1<Void?, String?> {

  override fun invoke(it: Void?): String? =
      owner.telephonyManager().networkOperatorName

}
