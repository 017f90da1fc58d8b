/*
 * Builds the Config subclass named by the config_class_name resource, formatted with the package
 * name, using its public no-argument constructor.
 */
package cz.jalmevel.eculturepisek.config

import android.content.Context

import cz.jalmevel.eculturepisek.R

class ConfigManager {
    companion object {
        fun getConfigClass(ctx: Context): cz.jalmevel.eculturepisek.config.Config {
            // Debug builds share the release config class, so the ".debug" suffix is stripped
            val classname =
                ctx.getString(R.string.config_class_name, ctx.packageName).replace(".debug", "")
            try {
                val cl = Class.forName(classname).getConstructor()
                return cl.newInstance() as cz.jalmevel.eculturepisek.config.Config
            } catch (e: Exception) {
                throw Exception("Class ${classname} doesn't exist. Check Context.packageName, R.string.config_class_name and Config.kt class in clone.")
            }
        }
    }
}
