/*
 * Runs a timed progress across onboarding screens. AutoScrollUiState holds the time per screen,
 * the screen count, a 0–100 percent and the page index derived from that percent. startAutoScroll
 * launches a coroutine that adds one percent after each delay and republishes the state through
 * uiState; stopAutoScroll cancels it. onPageSelected and setCurrentPage stop the timer, rewrite
 * the state in compareAndSet retry loops and start it again. emitPageSelectedEvent sends Unit on
 * events, which has no replay, so only collectors active at that moment receive it.
 */
package com.elrino.firstopen.template1.onboarding.single

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

class OnboardingSingleViewModel : ViewModel() {

    /**
     * Holds the outer launch; cancelling it also cancels the nested child that does the stepping.
     */
    private var autoScrollJob: Job? = null

    private val _events = MutableSharedFlow<Unit>()

    /**
     * Set after each step; true once currentPageIndex equals totalScreen - 1.
     */
    private var lastPageReached: Boolean = false


    fun isLastPageReached(): Boolean {
        return lastPageReached
    }

    data class AutoScrollUiState(
        private val timePerScreen : Long,
        private val totalScreen: Int,
        private val percent: Int,
        private val currentPageIndex: Int,

        ) {
        fun getCurrentPageIndex() = currentPageIndex
        fun getPercent() = percent

        fun getPercentPerScreen() : Int {
            // One screen's share of percent; for example, 3 screens give 100/2 = 50. With 1
            // screen, the float division yields Infinity rather than throwing.
            return runCatching {  100f / (totalScreen - 1) }.getOrDefault(1f).toInt()
        }
        /**
         * Percent is clamped to 0..100 first, so percent 30 leaves 70 steps.
         */
        fun getRemainingPercent() : Int {
            return 100 - percent
                .coerceAtLeast(0)
                .coerceAtMost(100)
        }

        /**
         * The whole run is split into 100 steps: with the defaults, 5000 × 2 / 100 = 100 ms per
         * percent. With 1 screen the result is 0.
         */
        fun getDurationOfOnePercent() : Long {
            return timePerScreen * (totalScreen - 1)/100
        }

        fun getTimePerScreen() = timePerScreen

        /**
         * For example, with the defaults at percent 70 and page 1: 7000 - 5000 = 2000 ms have
         * passed on this page, so 3000 ms remain.
         */
        fun getTimeRemainToNextScreen() : Long {
            val timeRemain = when {
                percent == 0 && currentPageIndex == 0 -> timePerScreen
                else -> {
                    val percentTime = percent * getDurationOfOnePercent()
                    val  currentPageTime =timePerScreen * currentPageIndex
                    (timePerScreen - (percentTime - currentPageTime)).coerceAtLeast(0)
                }
            }
            return timeRemain

        }
        fun getTotalScreen() =totalScreen
    }

    /**
     * Defaults: 5000 ms per screen, 3 screens, starting at percent 0 on page 0.
     */
    private val _uiState = MutableStateFlow(AutoScrollUiState(5000, 3,0,0 ))
    val uiState = _uiState.asStateFlow()

    val events = _events.asSharedFlow()
    fun emitPageSelectedEvent() {
        // emit suspends, so it is launched instead of being called from the click handler.
        viewModelScope.launch {
            _events.emit(Unit)
        }
    }

    fun startAutoScroll() {
        autoScrollJob = viewModelScope.launch {
            // Timing values are taken from this snapshot once, so a change to totalScreen only
            // takes effect after a restart, as setCurrentPage does.
            val autoScrollState = _uiState.value
            val remainingPercent = autoScrollState.getRemainingPercent()
            val durationOfOnePercent = autoScrollState.getDurationOfOnePercent()
            val timeRemainToNextScreen = autoScrollState.getTimeRemainToNextScreen()
            val totalScreen = autoScrollState.getTotalScreen()
            val remainScreenCount = totalScreen - 1 - autoScrollState.getCurrentPageIndex()
            Log.d("autoScrollState", "currentPageIndex:${autoScrollState.getCurrentPageIndex()}")
            Log.d("autoScrollState", "timePerScreen:${autoScrollState.getTimePerScreen()}")
            Log.d("autoScrollState", "totalScreen:${autoScrollState.getTotalScreen()}")
            Log.d("autoScrollState", "remainingPercent:$remainingPercent")
            Log.d("autoScrollState", "durationOfOnePercent:$durationOfOnePercent")
            Log.d("autoScrollState", "timeRemainToNextScreen:$timeRemainToNextScreen")
            Log.d("autoScrollState", "remainScreenCount:$remainScreenCount")
            Log.d("autoScrollState", "percent:${autoScrollState.getPercent()}")
            // For example, 100/(3-1) = 50. With 1 screen, the division by zero throws and falls
            // back to 1.
            val onePercentPerScreen = runCatching { 100 / (totalScreen - 1) }.getOrDefault(1)
            launch {
                // Runs exactly remainingPercent steps, so percent reaches 100 unless the job is
                // cancelled.
                repeat(remainingPercent) {
                    yield()
                    delay(durationOfOnePercent)
                    yield()

                    var newState: AutoScrollUiState
                    // If another writer changed the state between the read and the write, the step
                    // is recomputed from the newer value.
                    do {
                        val state = _uiState.value

                        val newPercent = state.getPercent() + 1
                        // For example, percent 51 / 50 gives page 1, and percent 100 gives page 2
                        // out of three.
                        val newIndex = runCatching { newPercent / onePercentPerScreen }
                            .getOrDefault(1)
                            .coerceAtLeast(0)
                        newState = state.copy(
                            percent = newPercent,
                            currentPageIndex = newIndex
                        )
                    } while (!_uiState.compareAndSet(state, newState))

                    lastPageReached = newState.getTotalScreen() == newState.getCurrentPageIndex() + 1
                }

            }

        }

    }

    fun stopAutoScroll() {
        autoScrollJob?.cancel()
        autoScrollJob = null
    }

    fun onPageSelected(index: Int) {
        // Selecting the current page again leaves the running timer untouched.
        if (index == _uiState.value.getCurrentPageIndex()) {
            Log.d("autoScrollState", "return")
            return
        }
        stopAutoScroll()
        while (true) {
            val state = _uiState.value
            val percentPerScreen = state.getPercentPerScreen()
            // Jumps percent to the start of the chosen page: index 1 with 3 screens gives 50, and
            // index 2 gives 100, so the restarted loop has no steps left.
            val newState = state.copy(
                currentPageIndex = index,
                percent = percentPerScreen * index
            )
            if (_uiState.compareAndSet(state, newState)) {
                break
            }
        }
        startAutoScroll()
    }

    /**
     * The argument becomes totalScreen; progress resets to page 0 at percent 0, then the timer
     * restarts.
     */
    fun setCurrentPage(currentPage: Int) {
        stopAutoScroll()
        while (true) {
            val state = _uiState.value
            val newState = state.copy(
                totalScreen = currentPage,
                percent = 0,
                currentPageIndex = 0
            )
            if (_uiState.compareAndSet(state, newState)) {
                break
            }
        }
        startAutoScroll()
    }
}
