package caldebex.collector

object JoinedListLambda : Function1<Pair<*, *>?, String?> {

  override fun invoke(it: Pair<*, *>?): String? {
    // Uses only the pair's second element. An empty or missing list gives null, and [a, b] gives
    // "a;b".
    val list = it?.second as List<*>?
    return if (list != null && list.any()) list.joinToString(";") else null
  }

}
