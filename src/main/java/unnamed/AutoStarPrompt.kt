package unnamed

/** The auto-star state dialog of a recording's callee (MultiRoleAdapter kind 19 over the menu handler). */
class AutoStarPrompt(handler: RecordMenuHandler) : MultiRoleAdapter(handler, 19)
