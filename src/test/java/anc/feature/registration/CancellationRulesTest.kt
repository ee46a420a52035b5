/*
 * Drives CancelReservationVM and PCIPageVM against a RegistrationBackend that the test runs, then
 * checks both the LiveData the view models publish and the records the backend stored. Each test
 * builds its view model through the shared ViewModelStore, starts the flow with startTransaction
 * or initializeRequest, and awaits one LiveData value. Receipts are read from the backend's
 * cancelSessions map.
 */
package anc.feature.registration

import anc.feature.registration.RegistrationBackend.Companion.await
import anc.feature.registration.repo.domain.PaymentInfo
import anc.feature.registration.view.cancel.ExtraChargeParam
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.network2.GsonHolder
import app.util2.BusinessError
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.CancelReservationVM
import viewmodel.PCIPageVM

/** Cancelling a registration: free and charged cancellations, a refused commit rolled back, a program that can't be cancelled. */
@RunWith(RobolectricTestRunner::class)
class CancellationRulesTest {
    private val server = RegistrationBackend()
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        // Clearing the store runs each view model's onCleared before the server stops.
        store.clear()
        server.stop()
    }

    /**
     * Keys the view model by the registration uuid, so two calls with the same uuid in one test
     * share one instance.
     */
    private fun vm(uuid: String, dateId: Long, dateUuid: String): CancelReservationVM =
        ViewModelProvider(store, CancelReservationVM.CancelReservationVMFactory(uuid, dateId, dateUuid))[uuid, CancelReservationVM::class.java]

    private fun receipts() = server.backend.store.map("cancelSessions").entrySet().map { it.value.asJsonObject }

    @Test
    fun freeCancellationCommitsAndIssuesAReceipt() {
        val vm = vm("reg-swim-1", 9101, "regdate-swim-1")
        vm.initializeRequest()
        val info = vm.cancellationInfo.await()
        // A free cancellation refunds the full 40.0, and the delta of 0.0 demands an exact match.
        assertEquals(40.0, info!!.refundAmount, 0.0)
        // The observer keeps noChargeCancellation active while the transaction runs.
        vm.noChargeCancellation.observeForever { }
        vm.startTransaction()
        assertTrue(vm.noChargeCancellation.await())
        assertFalse("reg-swim-1" in server.upcomingUuids())
        // Exactly one receipt is stored, and its number begins with R.
        assertTrue(receipts().single().get("receiptNumber").asString.startsWith("R"))
    }

    @Test
    fun chargedCancellationGoesToThePaymentPageThenCommitsWithThePayment() {
        val vm = vm("reg-yoga-1", 9201, "regdate-yoga-1")
        vm.startTransaction()
        val param: ExtraChargeParam = vm.extraCharge.await()
        assertEquals(15.0, param.totalDue, 0.0)
        // The payment iframe must point at this server's pci/pay page.
        assertTrue(param.iframeUrl.startsWith(server.backend.url() + "pci/pay"))

        // what the payment page sends and reports back
        val paid = server.post("pci/pay", "application/x-www-form-urlencoded",
            RegistrationBackend.form("context_session_id" to param.contextSessionId, "card_number" to "4111111111111111"))
        // PCIPageVM is keyed by class alone, since it is the only one of its kind in the store.
        val pci = ViewModelProvider(store, PCIPageVM.PCIPageVMFactory(param))[PCIPageVM::class.java]
        pci.commitCancellation.observeForever { }
        pci.commit(paid)
        assertTrue(pci.commitCancellation.await())
        // The session id in the payment reply must be the only key stored under payments.
        assertEquals(GsonHolder.gson.fromJson(paid, PaymentInfo::class.java).sessionId,
            server.backend.store.map("payments").keySet().single())
        assertFalse("reg-yoga-1" in server.upcomingUuids())
    }

    @Test
    fun aRefusedCommitRollsThePendingReceiptBack() {
        // a cash payment is refunded at the front desk, so the commit is refused
        val vm = vm("reg-tennis-1", 9301, "regdate-tennis-1")
        vm.noChargeCancellation.observeForever { }
        vm.startTransaction()
        val error = vm.foregroundError.await()
        assertTrue(error is BusinessError)
        val session = receipts().single()
        // The rollback may finish after the error arrives, so the state is polled while it is
        // still pending: up to 500 times at 10 ms, about 5 s.
        repeat(500) { if (session.get("state").asString == "pending") Thread.sleep(10) }
        assertEquals("rolledBack", session.get("state").asString)
        // After the rollback the registration is still listed as upcoming.
        assertTrue("reg-tennis-1" in server.upcomingUuids())
    }

    @Test
    fun aProgramThatCannotBeCancelledOnlineIsRefused() {
        val vm = vm("reg-art-1", 9401, "regdate-art-1")
        vm.startTransaction()
        assertEquals("This program cannot be cancelled online.", vm.foregroundError.await()!!.message)
        // When the program refuses cancellation, no receipt is created.
        assertTrue(receipts().isEmpty())
    }

    @Test
    fun cancellationInfoThatCannotBeHadShowsTheNotice() {
        // An unknown uuid leaves the cancellation info unobtainable.
        val vm = vm("reg-unknown", 1, "regdate-unknown")
        vm.cancellationInfo.observeForever { }
        vm.initializeRequest()
        // Waits until showNotice reports true.
        assertTrue(vm.showNotice.await { it })
    }
}
