/*
 * Reads the AndroidManifest.xml entry from the app's own package file at applicationInfo.sourceDir
 * and records nodes at or below a queries element. readManifestQueries opens that file as a zip,
 * parses the entry with XmlParser, takes the document's first child as the root and hands it to
 * collectQueries. collectQueries walks the tree depth-first and shares one mutable list across the
 * recursion, which it fills and returns.
 */
package caldebex.collector

import android.content.Context
import org.w3c.dom.Node
import java.util.zip.ZipFile

class ManifestQueryReader(val context: Context) {
    fun readManifestQueries(): List<NodeQueryItem> {
        val rootNode = ZipFile(context.applicationInfo.sourceDir).use { zipFile ->
            val entryName = "AndroidManifest.xml"
            zipFile.getInputStream(zipFile.getEntry(entryName)).use { inputStream ->
                val parser = XmlParser()
                parser.parse(inputStream)!!.let {
                    it.childNodes.item(0)
                }
            }
        }
        val mutableList = mutableListOf<NodeQueryItem>()
        val collectedList = collectQueries(
            node = rootNode, breadCrumb = emptyList(),
            queries = mutableList, isCollecting = false
        )
        return collectedList
    }

    // Records every node inside a <queries> element with its path and attributes
    fun collectQueries(
        node: Node, breadCrumb: List<String>,
        queries: MutableList<NodeQueryItem>, isCollecting: Boolean
    ): List<NodeQueryItem> {
        // Once a queries node is reached, collection stays on for all its descendants. Nodes above
        // it add nothing, not even to the breadcrumb.
        val nextCollecting = isCollecting || (node.nodeName == "queries")
        val nextBreadCrumb = breadCrumb.toMutableList()
        if (nextCollecting) {
            nextBreadCrumb.add(node.nodeName)
            // For example, an action inside intent inside queries gets the path
            // "queries:intent:action".
            val currentPath = nextBreadCrumb.joinToString(":")
            // Attributes are joined as "name=value, name=value" in the map's order, or as an empty
            // string when there are none.
            val fullAttr = node.attributes.let { nodeMap ->
                val attrBuilder = java.lang.StringBuilder()
                for (i in 0 until nodeMap.length) {
                    if (i != 0) {
                        attrBuilder.append(", ")
                    }
                    nodeMap.item(i).let {
                        attrBuilder.append("${it.nodeName.toString()}=${it.nodeValue}")
                    }
                }
                attrBuilder.toString()
            }
            queries.add(NodeQueryItem(currentPath, fullAttr))
        }
        for (i in 0 until node.childNodes.length) {
            collectQueries(node.childNodes.item(i), nextBreadCrumb, queries, nextCollecting)
        }
        return queries
    }
}
