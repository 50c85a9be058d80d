package unnamed

import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.homepage.model.ProductTiles

/**
 * Groups the home page's product tiles into the tabs of the filter tiles row.
 */
object HomeHelperClass {

    /**
     * One group per vertical, in the verticals' order: its id, its label and the tiles whose product
     * id it lists, in the order it lists them. Null when there are no tiles.
     */
    @JvmStatic
    fun groupTiles(productTiles: ProductTiles?): List<GroupTilesDetails>? {
        val tiles = productTiles?.productTileDetails ?: return null
        return productTiles.verticals?.map { vertical ->
            GroupTilesDetails(
                groupId = vertical.verticalId,
                label = vertical.label,
                tilesList = vertical.tiles?.mapNotNull { id -> tiles.firstOrNull { it.productID == id } }
            )
        }
    }
}
