package app.language2

import android.os.Parcel
import android.os.Parcelable
import app.language.LanguageSelection

/**
 * Modelo para idiomas agrupados, como "Español" con sus variantes de idioma.
 */
class LanguageGroup(
    override val flag: Int?,
    override val languageName: String,
    override val languageCode: String,
    val childLanguages: List<LanguageOption>
) : LanguageSelection, Parcelable {

    /**
     * Gathers the children's flags in child order, skipping nulls; the group's own flag is not
     * included. Empty when there are no children or none has a flag.
     */
    override val flags: List<Int>
        get() {
            val flags = mutableListOf<Int>();

            // Recorre los idiomas hijos y agrega sus banderas al listado
            childLanguages.forEach { child ->
                child.flag?.let {
                    flags.add(it);
                };
            };

            return flags;
        };

    // Creador requerido por Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageGroup> = LanguageMultiModelCreator()
    }

    // Devuelve un código de contenido (siempre 0 aquí)
    override fun describeContents(): Int = 0

    // Compara objetos de tipo LanguageGroup por igualdad estructural
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageGroup) return false
        if (flag != other.flag) return false
        if (languageName != other.languageName) return false
        if (languageCode != other.languageCode) return false
        // List equality compares children pairwise and in order, using LanguageOption.equals.
        if (childLanguages != other.childLanguages) return false

        return true
    }

    // Genera un hashCode basado en todas las propiedades
    override fun hashCode(): Int {
        var result = flag?.hashCode() ?: 0
        result = 31 * result + languageName.hashCode()
        result = 31 * result + languageCode.hashCode()
        // Child order changes the hash, matching the order-sensitive list comparison in equals.
        result = 31 * result + childLanguages.hashCode()
        return result
    }

    // Representación como String del objeto (útil para depuración)
    override fun toString(): String {
        return "FOLanguageMultiModel(flag=$flag, languageName=$languageName, languageCode=$languageCode, listChildrenLanguage=$childLanguages)"
    }

    // Escribe el contenido del objeto en un Parcel (para pasarlo entre componentes o actividades)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Si flag es null, se guarda 0; si no, 1 seguido del valor
        if (flag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(flag)
        }
        dest.writeString(languageName)
        dest.writeString(languageCode)
        // The count must come before the children so the reader knows how many records follow.
        // Children are written inline without a class name, so the reader must use
        // LanguageOption.CREATOR directly.
        dest.writeInt(childLanguages.size) // Guarda el tamaño de la lista de hijos
        childLanguages.forEach { it.writeToParcel(dest, flags) } // Guarda cada hijo
    }

    // Clase creadora requerida por Parcelable
    class LanguageMultiModelCreator : Parcelable.Creator<LanguageGroup> {

        override fun createFromParcel(source: Parcel): LanguageGroup {
            val flag = source.readInt()
            // Mirrors writeToParcel: marker, optional flag, name, code, count, then each child.
            val flagValue = if (flag == 0) null else source.readInt() // 0 se interpreta como null
            val languageName = source.readString()!!
            // Either string read back as null throws here, since the constructor takes non-null
            // names and codes.
            val languageCode = source.readString()!!
            val childLanguages = mutableListOf<LanguageOption>()
            val size = source.readInt()
            // A count of 0 yields an empty child list.
            repeat(size) {
                childLanguages.add(LanguageOption.CREATOR.createFromParcel(source))
            }
            return LanguageGroup(flagValue, languageName, languageCode, childLanguages)
        }

        // Crea un array vacío de LanguageGroup
        override fun newArray(size: Int): Array<LanguageGroup?> {
            return arrayOfNulls(size)
        }
    }
}
