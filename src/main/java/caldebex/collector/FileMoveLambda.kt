package caldebex.collector

class FileMoveLambda(private val owner: FileMover) : Function1<String, Any?> {

  /**
   * Returns whatever the mover returns for this path, unchanged.
   */
  override fun invoke(it: String): Any? =
      owner.mover.move(it)

}
