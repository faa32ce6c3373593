package app.state

import recovery.RecoveryFolder

/**
 * The vault's one-shot states: an import's outcome (Success carries the folder the files went to)
 * and a delete or restore in progress and its outcome. Idle is the resting state the screens
 * reset to once they have handled a result.
 */
abstract class LoadState {
    class Idle : LoadState()
    class Success(val folder: RecoveryFolder) : LoadState()
    class Error : LoadState()
    class Deleting : LoadState()
    class DeleteSuccess : LoadState()
    class Restoring : LoadState()
    class RestoreSuccess : LoadState()
    class Failed(val isDelete: Boolean) : LoadState()
}
