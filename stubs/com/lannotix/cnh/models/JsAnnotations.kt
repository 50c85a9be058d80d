// Stand-in for kotlin.js.JsExport (with JsExport.Ignore) and kotlin.js.JsName: the CNH models are shared code whose
// annotations for the JavaScript target have no meaning on the JVM, where the standard library
// does not declare them. They mark nothing here.
package com.lannotix.cnh.models

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class JsExport {
    @Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
    annotation class Ignore
}

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR)
annotation class JsName(val name: String)
