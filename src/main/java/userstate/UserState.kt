package userstate

import com.pelvivio.link.user.repo.domain.UserEntity

/** The signed-in user as a screen holds it (null while signed out). */
data class UserState(val user: UserEntity?)
