package caldebex.collector

class PermissionStateReader(val host: NetworkCollector) : Function1<String?, String> {
    override fun invoke(p1: String?): String {
        // "-1" when the permission is not requested by the app, otherwise 1/0 for granted/denied
        return if (host.permissionChecker.requestedPermissions().contains(p1)) {
            // p1!! can throw only if the requested list itself contains null.
            host.permissionChecker.isPermissionGranted(p1!!)
                .let { if (it) 1 else 0 }
                .toString()
        } else (-1).toString()
    }
}
