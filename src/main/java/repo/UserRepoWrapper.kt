package repo

import app.user.UserRepo

/** The member screens' access to the signed-in customer's repository (DeferredAction kind 3). */
class UserRepoWrapper(val userRepo: UserRepo)
