@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.typemapping

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.jvm.internal.impl.builtins.FunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.SuspendFunctionTypesKt
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmTypeFactoryImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.ExpandedTypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.SimpleClassicTypeSystemContext
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt
import kotlinx.coroutines.withContext

object KotlinTypeMapper : ConfigProvider {

    override val clientId: String
        get() = "YOUR_CLIENT_ID"

    override val passportUrl: String
        get() = "https://passport.portal.example"

    override val webUrl: String
        get() = "https://www.portal.example"

	/**
	 * Computes the JVM internal name of [klass]; nested classes are joined with `$`.
	 */
	@JvmStatic
	fun getInternalName(klass: ClassDescriptor, typeMappingConfiguration: TypeMappingConfigurationImpl): String {
		val container = klass.containingDeclaration
		val extraInfos: Name? = klass.name
		val name: String =
			(if (extraInfos != null && !extraInfos.isSpecial) extraInfos else SpecialNames.SAFE_IDENTIFIER_FOR_NO_NAME).identifier
		when (container) {
			is PackageFragmentDescriptor -> {
				val fqName = container.fqName
				if (fqName.isRoot) {
					return name
				}
				return fqName.asString().replace('.', '/') + "/" + name
			}
			is ClassDescriptor -> return getInternalName(container, typeMappingConfiguration) + "$" + name
			else -> {
				throw IllegalArgumentException("Unexpected container: $container for $klass")
			}
		}
	}

	/**
	 * Drops the FTS content sync triggers.
	 * @param connection The SQLite connection.
	 */
	@JvmStatic
	fun dropFtsSyncTriggers(connection: SQLiteConnection) {
		val existingTriggers = buildList {
			connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
				while (cursor.step()) {
					add(cursor.getText(0))
				}
			}
		}
		// Only the triggers carrying the FTS content sync prefix are dropped.
		for (disturbTrigger in existingTriggers) {
			if (disturbTrigger.startsWith("room_fts_content_sync_")) {
				connection.execSQL("DROP TRIGGER IF EXISTS $disturbTrigger")
			}
		}
	}

	/**
	 * Maps [kotlinType] to its JVM type; mapped class types are also passed to [writeGenericType].
	 */
	@JvmStatic
	fun mapType(
		kotlinType: KotlinType,
		mode: TypeMappingMode,
		writeGenericType: (KotlinType, JvmType, TypeMappingMode) -> Unit
	): Any {
		val out = mode.isForAnnotationParameter
		if (FunctionTypesKt.isSuspendFunctionType(kotlinType)) {
			// A suspend function type is mapped as a plain function type with a trailing Continuation parameter.
			return mapType(
				SuspendFunctionTypesKt.transformSuspendFunctionToRuntimeFunctionType(kotlinType),
				mode,
				writeGenericType
			)
		}

		var type: JvmType? = with(SimpleClassicTypeSystemContext.INSTANCE) {
			val typeConstructor = typeConstructor(kotlinType as kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker)
			if (!isClassTypeConstructor(typeConstructor)) {
				null
			} else {
				val primitiveType = getPrimitiveType(typeConstructor)
				if (primitiveType != null) {
					val primitive = JvmTypeFactoryImpl.INSTANCE.createFromString(JvmPrimitiveType.get(primitiveType).desc)
					val isNullableInJava = isNullableType(kotlinType) ||
							hasAnnotation(kotlinType, JvmAnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)
					val jvmPrimitiveType = (primitive as? JvmType.Primitive)?.jvmPrimitiveType
					if (isNullableInJava && jvmPrimitiveType != null) {
						JvmType.Object(jvmPrimitiveType.wrapperFqName.asString().replace('.', '/'))
					} else {
						primitive
					}
				} else {
					val arrayElementType = getPrimitiveArrayType(typeConstructor)
					if (arrayElementType != null) {
						JvmTypeFactoryImpl.INSTANCE.createFromString("[" + JvmPrimitiveType.get(arrayElementType).desc)
					} else if (isUnderKotlinPackage(typeConstructor)) {
						val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(getClassFqNameUnsafe(typeConstructor)!!)
						if (classId == null) {
							null
						} else if (!mode.kotlinCollectionsToJavaCollections &&
							JavaToKotlinClassMap.INSTANCE.mutabilityMappings.any { it.javaClass == classId }
						) {
							// Collections with a mutable counterpart are not mapped to Java collections here.
							null
						} else {
							JvmType.Object(JvmClassName.byClassId(classId).internalName)
						}
					} else {
						null
					}
				}
			}
		}

		if (type != null) {
			if (mode.needPrimitiveBoxing && type is JvmType.Primitive) {
				val jvmPrimitiveType = type.jvmPrimitiveType
				if (jvmPrimitiveType != null) {
					type = JvmType.Object(jvmPrimitiveType.wrapperFqName.asString().replace('.', '/'))
				}
			}
			writeGenericType(kotlinType, type, mode)
			return type
		}

		val declarationDescriptor = kotlinType.constructor
		if (declarationDescriptor is IntersectionTypeConstructor) {
			val singleTypeForIntersection = declarationDescriptor.getAlternativeType()

			if (singleTypeForIntersection == null) {
				val intersectionTypes = declarationDescriptor.supertypes

				throw AssertionError(
					"There should be no intersection type in existing descriptors, but found: " +
							intersectionTypes.joinToString()
				)
			} else {
				return mapType(TypeUtilsKt.replaceArgumentsWithStarProjections(singleTypeForIntersection), mode, writeGenericType)
			}
		} else {
			val descriptor2 = declarationDescriptor.declarationDescriptor
				?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

			if (ErrorUtils.isError(descriptor2)) {
				val errorType = JvmType.Object("error/NonExistentClass")
				descriptor2 as ClassDescriptor
				return errorType
			}
			if (descriptor2 is ClassDescriptor && KotlinBuiltIns.isArray(kotlinType)) {
				if (kotlinType.arguments.size != 1) {
					throw UnsupportedOperationException("arrays must have one type argument")
				}
				val kotprojection: TypeProjection = kotlinType.arguments.get(0)
				val kotprojectionType: KotlinType = kotprojection.type
				val t = when {
					kotprojection.projectionKind == Variance.IN_VARIANCE -> {
						JvmType.Object("java/lang/Object")
					}
					else -> {
						mapType(
							kotprojectionType,
							if (!out) mode.toGenericArgumentMode(kotprojection.projectionKind, true) else mode,
							writeGenericType
						)
					}
				}
				return JvmTypeFactoryImpl.INSTANCE.createFromString("[" + JvmTypeFactoryImpl.INSTANCE.toString(t as JvmType))
			}
			if (descriptor2 !is ClassDescriptor) {
				if (descriptor2 is TypeParameterDescriptor) {
					return mapType(
						TypeUtilsKt.getRepresentativeUpperBound(descriptor2),
						mode,
						FunctionsKt.getDO_NOTHING_3()
					)
				}
				if (descriptor2 is TypeAliasDescriptor && mode.mapTypeAliases) {
					return mapType(
						descriptor2.expandedType,
						mode,
						writeGenericType
					)
				}
				throw UnsupportedOperationException("Unknown type $kotlinType")
			}
			if (descriptor2.isInline && !mode.needInlineClassWrapping) {
				val replaceArgumentsWithStarProjections =
					ExpandedTypeUtilsKt.computeExpandedTypeForInlineClass(SimpleClassicTypeSystemContext.INSTANCE, kotlinType) as KotlinType?
				if (replaceArgumentsWithStarProjections != null) {
					return mapType(
						replaceArgumentsWithStarProjections,
						mode.wrapInlineClassesMode(),
						writeGenericType
					)
				}
			}
			val classType: JvmType.Object
			if (out && KotlinBuiltIns.isKClass(descriptor2)) {
				classType = JvmType.Object("java/lang/Class")
			} else {
				var enumClassIfEnumEntry: ClassDescriptor = descriptor2
				if (descriptor2.kind == ClassKind.ENUM_ENTRY) {
					enumClassIfEnumEntry = descriptor2.containingDeclaration as ClassDescriptor
				}
				val original = enumClassIfEnumEntry.original
				val eternalName = getInternalName(original, TypeMappingConfigurationImpl.INSTANCE)
				classType = JvmType.Object(eternalName)
			}
			writeGenericType(kotlinType, classType, mode)
			return classType
		}
	}

	/**
	 * Runs [block] directly on a connection while a compatibility-mode transaction is open,
	 * otherwise switches to the transaction context, the query context or the database's scope.
	 *
	 * @param block The block of suspending code to run.
	 * @param db The database the block runs against.
	 * @param inTransactionMode Passed on when using the connection directly; selects the transaction context instead of the query context.
	 * @param isReadOnly Whether the block only reads.
	 * @return The result of [block].
	 */
	@JvmStatic
	suspend fun <R> executeInTransaction(block: suspend () -> R, db: RoomDatabase, inTransactionMode: Boolean, isReadOnly: Boolean): R {
		if (db.inCompatibilityMode() && db.isOpenInternal && db.inTransaction()) {
			return db.useConnection(inTransactionMode) { block() }
		}
		val context =
			if (db.inCompatibilityMode()) {
				if (inTransactionMode) db.getTransactionContext() else db.getQueryContext()
			} else {
				db.getCoroutineScope().coroutineContext
			}

		return withContext(context) { block() }
	}

	/**
	 * @param db The database to query.
	 * @param sqLiteQuery The query to be executed.
	 * @return A Cursor containing the results of the query.
	 */
	@JvmStatic
	fun query(db: RoomDatabase, sqLiteQuery: RoomSQLiteQuery): Cursor {
		return db.query(sqLiteQuery, null)
	}

	@JvmStatic
	@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
	fun invokeStaticMethod(clazz: Class<*>, methodName: String, vararg params: Pair<*, *>): Any? {
		val paramTypes = arrayOfNulls<Class<*>>(params.size)
		val paramValues = arrayOfNulls<Any>(params.size)

		for (i in params.indices) {
			paramTypes[i] = params[i].first as Class<*>
			paramValues[i] = params[i].second
		}

		return clazz.getDeclaredMethod(methodName, *paramTypes).invoke(null, *paramValues)
	}

}
