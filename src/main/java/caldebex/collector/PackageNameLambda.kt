package caldebex.collector

class PackageNameLambda(private val owner: InputClickListener) : Function1<Void?, String?> {

  /**
   * This app's own package name, taken from the owner's context.
   */
  override fun invoke(it: Void?): String? =
      owner.context.packageName

}
