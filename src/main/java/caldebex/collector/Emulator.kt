package caldebex.collector

/**
 * Equality and copy cover every constructor value, including the private rule list.
 */
data class Emulator(
  val name: String?,
  val minExpectedScore: Float,
  val totalScore: Float = 0F,
  private val _rules: MutableList<ResultRule> = mutableListOf()
) {

  /**
   * Callers get a read-only view. Only _rules itself can be changed.
   */
  val rules: List<ResultRule>
    get() = _rules

}
