// Stand-in: the decompiled code names kotlinx.coroutines.CoroutineScope under this name; it adds nothing to it.
// (It appears only in casts of a suspend lambda's invoke(scope, continuation), which kotlinx calls only for
// undispatched starts; the launchers here start coroutines through create(), where the scope is not cast.)
package scope;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
