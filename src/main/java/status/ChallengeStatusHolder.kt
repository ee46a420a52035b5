package status

/** A challenge's status codes: 4 and 6 are the ones the popup marks with its status view (CallbackDispatcher kind 4). */
class ChallengeStatusHolder {
    companion object
}
