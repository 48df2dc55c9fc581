package unnamed

/** A valid reset link and the token its new password is sent with. */
class ValidLink(@JvmField val token: String)

/** The reset link could not be checked (the store was not reached). */
class NetworkError

/** The other reset link outcomes. */
enum class ResetOutcome { Invalid, Success }
