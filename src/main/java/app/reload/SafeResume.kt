@file:JvmName("SafeResume")

package app.reload

import cn.c2_2
import hm.c_2

// Failures while resuming are captured in the returned Result.
fun <T> c_2<T>.resumeSafely(value: T) = runCatching {
    // Resumes only when c2_2.m accepts the context; otherwise the value is dropped and the
    // continuation stays suspended.
    if (c2_2.m(context)) {
        resumeWith(Result.success(value))
    }
}
