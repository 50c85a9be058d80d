// Stand-in for Reword's ViewPump interceptor (dev.b3nedikt.reword, served by no registry here):
// it would re-apply Restring's strings to inflated views; with no strings in the repository it
// hands each inflation on unchanged.
package dev.b3nedikt.reword

import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult = chain.proceed(chain.request())
}
