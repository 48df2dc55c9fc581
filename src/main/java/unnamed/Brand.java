/*
 * Immutable value holder for a brand's id, name, image and total, with field-by-field equality, a
 * hash built from all four fields, and a readable string form.
 */
package unnamed;

public final class Brand {
    public final int brandId;
    public final String name;
    public final String image;
    public final int total;

    public Brand(int brandId, int total, String name, String image) {
        this.brandId = brandId;
        this.name = name;
        this.image = image;
        this.total = total;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Brand) {
                Brand brand = (Brand) obj;
                // name and image are dereferenced directly, so this Brand must have both non-null;
                // the other Brand's fields go through String.equals, which returns false for null.
                if (this.brandId == brand.brandId && this.name.equals(brand.name) && this.image.equals(brand.image) && this.total == brand.total) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields feed the hash in the order id, name, image, total, with 31 as the multiplier at
        // each stage.
        int idHash = Integer.hashCode(this.brandId) * 31;
        int nameHash = HashCodes.mix(this.name, idHash, 31);
        int imageHash = HashCodes.mix(this.image, nameHash, 31);
        return Integer.hashCode(this.total) + imageHash;
    }

    @Override
    public final String toString() {
        return "Brand(id=" + this.brandId + ", name=" + this.name + ", image=" + this.image + ", total=" + this.total + ")";
    }
}
