// Stand-in: minified name of Kotlin's kotlin.jvm.internal.FunctionAdapter, the marker a SAM wrapper of a Kotlin
// lambda carries. The app's class that implements it does not supply FunctionAdapter's getFunctionDelegate(), so
// this stand-in is the bare marker.
package xb;

public interface f_2 {
}
