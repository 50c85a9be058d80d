/*
 * Fills a service registry with the context, the service, each plugin, the module list with
 * BuiltInModule appended, and a ModuleRunner. It then builds an ErrorReporter when a logger
 * provider is present. The permissions required by the modules are gathered lazily. They are
 * checked against the registered IPermissionHelper when getMissingPermissions is called.
 */
package caldebex.collector

import android.content.Context
import caldebex.CaldeBexResult
import caldebex.CaldeBexService
import caldebex.internal.v1.contract.ILogger
import caldebex.internal.v1.contract.IModule
import caldebex.internal.v1.contract.IPermissionHelper
import caldebex.internal.v1.contract.IPlugin

public abstract class ServiceContainer(
    context: Context,
    modules: List<IModule>,
    service: CaldeBexService,
    plugins: List<IPlugin<*>>,
    enabled: Boolean,
) {
    internal val enabled = enabled

    internal val registry = ServiceRegistry()

    /**
     * Computed on first access and then cached. Each module receives the resolved CaldeBexContext,
     * and a permission requested by several modules appears once.
     */
    internal val permissions =
        lazy {
            registry.resolve<Array<IModule>>()
                .map { it.getRequiredPermissions(registry.resolve<CaldeBexService.CaldeBexContext>()) }
                .flatMap { it.asList() }
                .distinct()
                .toTypedArray()
        }

    internal val errorReporter: ErrorReporter?

    init {
        registry.register<Context> { context }
        registry.register<CaldeBexService> { service }

        for (plugin in plugins) {
            // Every plugin reaches the registration as it is
            val instance: Any? = plugin
            try {
                // Each plugin is registered under Any. Any exception thrown while registering is
                // swallowed, so that plugin is skipped and construction continues.
                registry.register<Any> { instance!! }
            } catch (e: Exception) {
            }
        }

        // Drop the application module and append the built-in one
        val moduleList = modules.filter { it.info.moduleName != "ApplicationModule" }.toMutableList()
        moduleList.add(BuiltInModule())
        registry.register<Array<IModule>> { moduleList.toTypedArray() }
        registry.register<Context> { context }
        registry.register<CaldeBexService> { service }

        // Resolved after the list is registered, so the runner sees BuiltInModule too. The
        // CaldeBexContext is resolved only when the runner invokes its lambda.
        val moduleArray = registry.resolve<Array<IModule>>()
        val runner = ModuleRunner(moduleArray) { registry.resolve<CaldeBexService.CaldeBexContext>() }
        registry.register<ModuleRunner> { runner }

        // Reads the provider map directly. A missing ILogger provider, or one returning something
        // else, leaves errorReporter null.
        val logger = registry.providers[ILogger::class.java.name]?.invoke() as? ILogger
        errorReporter = if (logger != null) {
            ErrorReporter(
                logger = logger,
                shutdownHook = {
                    registry.providers[ShutdownHook::class.java.name]?.invoke()
                    null
                },
            )
        } else null
    }

    /**
     * Synchronized on the container instance, so concurrent calls run one at a time.
     */
    @Synchronized
    public fun getMissingPermissions(): CaldeBexResult<Array<String>> = try {
        val required = permissions.value
        val helper = registry.resolve<IPermissionHelper>()
        // For example, if A and B are required and only A is granted, the result is Success([B]).
        CaldeBexResult.Success(required.filter { !helper.isPermissionGranted(it) }.toTypedArray())
    } catch (e: Exception) {
        // Any exception while resolving or checking becomes an Error with code 90, which is passed
        // to report along with the possibly null reporter.
        CaldeBexResult.Error(e.toString(), 90).report(errorReporter)
    }
}
