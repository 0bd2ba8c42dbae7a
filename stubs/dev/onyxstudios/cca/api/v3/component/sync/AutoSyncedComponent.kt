// Stand-in for CCA's synced component: ComponentKey.sync sends its NBT to the client.
package dev.onyxstudios.cca.api.v3.component.sync

interface AutoSyncedComponent
